/*
 * Picks between a line graph and a bar chart drawing style.
 */
package com.garrilix.hualu.circles.model;

public enum LineType {

    /**
     * 折线图、直方图
     */
    LINE_GRAPH, BAR_CHART
}
