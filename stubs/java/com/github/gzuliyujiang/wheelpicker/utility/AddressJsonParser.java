/*
 * Stand-in for AndroidPicker's AddressJsonParser (com.github.gzu-liyujiang.AndroidPicker:
 * AddressPicker), which is not served on Maven Central.
 */
package com.github.gzuliyujiang.wheelpicker.utility;

import com.github.gzuliyujiang.wheelpicker.contract.AddressParser;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses a JSON array of provinces:
 * {@code [{"code":"420000","name":"湖北省","city":[{"code":"420100","name":"武汉市",
 * "area":[{"code":"420102","name":"江岸区"}]}]}]}. Missing "city" or "area" arrays give empty
 * lists; text that is not such an array gives an empty list.
 */
public class AddressJsonParser implements AddressParser {

    /**
     * The field names here are fixed; the library's parser can be built with other field names,
     * with these as its defaults.
     */
    private static final String CODE = "code";
    private static final String NAME = "name";
    private static final String CITIES = "city";
    private static final String COUNTIES = "area";

    @Override
    public List<ProvinceEntity> parseData(String text) {
        List<ProvinceEntity> provinces = new ArrayList<>();
        try {
            JSONArray provinceArray = new JSONArray(text);
            for (int i = 0; i < provinceArray.length(); i++) {
                JSONObject p = provinceArray.getJSONObject(i);
                ProvinceEntity province = new ProvinceEntity();
                province.setCode(p.optString(CODE));
                province.setName(p.optString(NAME));
                List<CityEntity> cities = new ArrayList<>();
                JSONArray cityArray = p.optJSONArray(CITIES);
                for (int j = 0; cityArray != null && j < cityArray.length(); j++) {
                    JSONObject c = cityArray.getJSONObject(j);
                    CityEntity city = new CityEntity();
                    city.setCode(c.optString(CODE));
                    city.setName(c.optString(NAME));
                    List<CountyEntity> counties = new ArrayList<>();
                    JSONArray countyArray = c.optJSONArray(COUNTIES);
                    for (int k = 0; countyArray != null && k < countyArray.length(); k++) {
                        JSONObject a = countyArray.getJSONObject(k);
                        CountyEntity county = new CountyEntity();
                        county.setCode(a.optString(CODE));
                        county.setName(a.optString(NAME));
                        counties.add(county);
                    }
                    city.setCountyList(counties);
                    cities.add(city);
                }
                province.setCityList(cities);
                provinces.add(province);
            }
        } catch (JSONException e) {
            return new ArrayList<>();
        }
        return provinces;
    }
}
