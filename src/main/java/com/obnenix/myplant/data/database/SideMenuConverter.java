/*
 * A Room converter pair that turns a plant's side-menu list into JSON text and back, with null
 * mapping to null both ways.
 */
package com.obnenix.myplant.data.database;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obnenix.myplant.data.model.PlantSideMenuDTO;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Stores a plant's side menus in its side_menu column as JSON text.
 */
public final class SideMenuConverter {

	/**
	 * The TypeToken keeps the element type, so Gson rebuilds PlantSideMenuDTO objects rather than
	 * generic maps.
	 */
	private static final Type TYPE = new TypeToken<List<PlantSideMenuDTO>>() {
	}.getType();

	@TypeConverter
	public static String fromList(List<PlantSideMenuDTO> list) {
		return list == null ? null : new Gson().toJson(list, TYPE);
	}

	@TypeConverter
	public static List<PlantSideMenuDTO> toList(String json) {
		return json == null ? null : new Gson().<List<PlantSideMenuDTO>>fromJson(json, TYPE);
	}
}
