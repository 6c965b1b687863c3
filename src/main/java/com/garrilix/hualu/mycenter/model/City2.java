/*
 * Models a four-level region tree for a linkage picker: City2 entries hold CitiesBean children,
 * these hold AreaListBean children, and those hold leaf Country entries. Each level implements
 * LinkageItem, giving its name and code through getLinkageName and getLinkageId and its next level
 * through getChild, so a caller can walk the tree without knowing the concrete types. getChild
 * copies the typed child list into a new List of LinkageItem because Java generics do not treat a
 * List of a subtype as a List of the interface.
 */
package com.garrilix.hualu.mycenter.model;

import com.garrilix.hualu.address.LinkageItem;

import java.util.ArrayList;
import java.util.List;

public class City2 implements LinkageItem {
    /**
     * Region code; getAreaId and getLinkageId both return it.
     */
    private String code;
    private String name;
    /**
     * Next level down; getCities and setCities read and write this same list.
     */
    private List<CitiesBean> children;

    public String getAreaId() {
        return code;
    }

    public void setAreaId(String code) {
        this.code = code;
    }

    public String getAreaName() {
        return name;
    }

    public void setAreaName(String name) {
        this.name = name;
    }

    public List<CitiesBean> getCities() {
        return children;
    }

    public void setCities(List<CitiesBean> children) {
        this.children = children;
    }

    @Override
    public String getLinkageName() {
        return name;
    }

    @Override
    public String getLinkageId() {
        return code;
    }

    @Override
    public List<LinkageItem> getChild() {
        // At this top level, a null list gives null, but an empty list gives an empty copy; the
        // two lower levels return null in both cases.
        if (children == null) {
            return null;
        }
        // Builds a fresh list on each call, so a caller that edits it leaves children untouched,
        // though the items inside are shared.
        List<LinkageItem> list = new ArrayList<>();
        list.addAll(children);
        return list;
    }

    public static class CitiesBean implements LinkageItem{
        private String code;
        private String name;
        private List<AreaListBean> children;

        public String getAreaId() {
            return code;
        }

        public void setAreaId(String code) {
            this.code = code;
        }

        public String getAreaName() {
            return name;
        }

        public void setAreaName(String name) {
            this.name = name;
        }

        public List<AreaListBean> getCities() {
            return children;
        }

        public void setCities(List<AreaListBean> children) {
            this.children = children;
        }

        @Override
        public String getLinkageName() {
            return name;
        }

        @Override
        public String getLinkageId() {
            return code;
        }

        @Override
        public List<LinkageItem> getChild() {
            List<LinkageItem> list = new ArrayList<>();
            if (children!=null&&children.size()>0) {
                list.addAll(children);
            }else {
                return null;
            }
            return list;
        }

        /**
         * Third level; its children are Country leaves and getChild follows the same
         * null-for-empty rule.
         */
        public static class AreaListBean implements LinkageItem{
            /**
             * code : 610100
             * name : 省直辖县级行政区划
             */

            private String code;
            private String name;
            private List<Country> children;

            public String getAreaId() {
                return code;
            }

            public void setAreaId(String code) {
                this.code = code;
            }

            public String getAreaName() {
                return name;
            }

            public void setAreaName(String name) {
                this.name = name;
            }

            public List<Country> getCities() {
                return children;
            }

            public void setCities(List<Country> children) {
                this.children = children;
            }

            @Override
            public String getLinkageName() {
                return name;
            }

            @Override
            public String getLinkageId() {
                return code;
            }

            @Override
            public List<LinkageItem> getChild() {
                List<LinkageItem> list = new ArrayList<>();
                if (children!=null&&children.size()>0) {
                    list.addAll(children);
                }else {
                    return null;
                }
                return list;
            }

            /**
             * Leaf level: getChild always returns null, and its plain accessors are getCode and
             * getName instead of the area-named ones used above.
             */
            public static class Country implements LinkageItem {
                private String code;
                private String name;

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }


                @Override
                public String getLinkageName() {
                    return name;
                }

                @Override
                public String getLinkageId() {
                    return code;
                }

                @Override
                public List<LinkageItem> getChild() {
                    return null;
                }
            }
        }
    }



}
