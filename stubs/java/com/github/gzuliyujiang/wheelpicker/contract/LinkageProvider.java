/*
 * Stand-in for AndroidPicker's LinkageProvider (com.github.gzu-liyujiang.AndroidPicker:WheelPicker), which is not served
 * on Maven Central.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

import java.util.List;

/**
 * Data of three linked wheels: the second level depends on the first, the third on both.
 */
public interface LinkageProvider {

    boolean firstLevelVisible();

    boolean thirdLevelVisible();

    List<?> provideFirstData();

    List<?> linkageSecondData(int firstIndex);

    List<?> linkageThirdData(int firstIndex, int secondIndex);

    /** Index of the first-level item equal to, or named as, firstValue; -1 when absent. */
    int findFirstIndex(Object firstValue);

    int findSecondIndex(int firstIndex, Object secondValue);

    int findThirdIndex(int firstIndex, int secondIndex, Object thirdValue);
}
