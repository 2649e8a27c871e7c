package com.brinedor.plugin.bean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The theme catalog: {"themes": [theme, ...], "downSort": [{"name": package}, ...]}.
 */
public class ThemeRespons {

    private List<ThemeBean> themes = new ArrayList<>();
    private List<ThemeSortBean> downSort = new ArrayList<>();

    /**
     * Returns null when the text is not a catalog: not a JSON object, or one without a themes list.
     */
    public static ThemeRespons parseToBean(String json) {
        try {
            JSONObject object = new JSONObject(json);
            JSONArray themes = object.getJSONArray("themes");
            ThemeRespons respons = new ThemeRespons();
            for (int i = 0; i < themes.length(); i++) {
                respons.themes.add(new ThemeBean(themes.getJSONObject(i)));
            }
            JSONArray downSort = object.optJSONArray("downSort");
            for (int i = 0; downSort != null && i < downSort.length(); i++) {
                respons.downSort.add(new ThemeSortBean(downSort.getJSONObject(i).getString("name")));
            }
            return respons;
        } catch (JSONException e) {
            return null;
        }
    }

    public List<ThemeBean> getThemes() {
        return themes;
    }

    public List<ThemeSortBean> getDownSort() {
        return downSort;
    }
}
