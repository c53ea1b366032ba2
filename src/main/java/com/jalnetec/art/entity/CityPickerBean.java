/*
 * Models a three-level place tree of provinces, each with cities, each with counties. Every level
 * has getters and setters. Each city also gives its name as the index key that IndexableEntity
 * asks for, so the same city objects serve both the tree and an indexed city list.
 */
package com.jalnetec.art.entity;

import java.util.List;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * The province, city and county tree of assets/area.json. Read with fastjson, which fills
 * the fields through the setters.
 */
public class CityPickerBean {
    /**
     * Null until set. The tree is read top-down, from provinces to cities to counties, and no
     * level holds a link back to its parent.
     */
    private List<ProvincesBean> provinces;

    public List<ProvincesBean> getProvinces() {
        return provinces;
    }

    public void setProvinces(List<ProvincesBean> provinces) {
        this.provinces = provinces;
    }

    public static class ProvincesBean {
        private String province;
        private List<CitiesBean> cities;

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public List<CitiesBean> getCities() {
            return cities;
        }

        public void setCities(List<CitiesBean> cities) {
            this.cities = cities;
        }

        /** A city, indexed by its name in the city list. */
        public static class CitiesBean implements IndexableEntity {
            private String city;
            private List<CountiesBean> counties;

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            /**
             * Returns city unchanged, so a null or empty city name is exactly what the index sees,
             * and calling setCity also changes the key.
             */
            @Override
            public String getFieldIndexBy() {
                return city;
            }

            public List<CountiesBean> getCounties() {
                return counties;
            }

            public void setCounties(List<CountiesBean> counties) {
                this.counties = counties;
            }

            public static class CountiesBean {
                private String county;

                public String getCounty() {
                    return county;
                }

                public void setCounty(String county) {
                    this.county = county;
                }
            }
        }
    }
}
