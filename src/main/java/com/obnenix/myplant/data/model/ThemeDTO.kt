/*
 * Carries theme values as strings, filled by Gson from snake_case JSON keys and passable as a
 * Parcelable. Header, footer, cancel button and submit button each have a background value and a
 * text value.
 */
package com.obnenix.myplant.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import app.common.ColorTheme
import com.google.gson.annotations.SerializedName

/**
 * When the constructor is called without an argument, the icon defaults to an empty string and
 * every other field defaults to a ColorTheme value.
 */
@Parcelize
data class ThemeDTO(
    @field:SerializedName("plant_app_icon")
    val plantAppIcon: String = "",
    @field:SerializedName("footer_color")
    val footer: String = ColorTheme.primaryColor,
    @field:SerializedName("footer_text_color")
    val footerText: String = ColorTheme.textColor,
    @field:SerializedName("header_color")
    val header: String = ColorTheme.accentColor,
    @field:SerializedName("header_text_color")
    val headerText: String = ColorTheme.backgroundColor,
    @field:SerializedName("btn_can_bak_color")
    val cancelBackground: String = ColorTheme.surfaceColor,
    @field:SerializedName("btn_can_text_color")
    val cancelText: String = ColorTheme.secondaryTextColor,
    @field:SerializedName("btn_sub_bak_color")
    val submitBackground: String = ColorTheme.dividerColor,
    @field:SerializedName("btn_sub_text_color")
    val submitText: String = ColorTheme.iconColor
) : Parcelable
