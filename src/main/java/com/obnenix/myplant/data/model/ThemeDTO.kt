package com.obnenix.myplant.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import app.common.ColorTheme
import za.b_2

/**
 * Every field has a default, so ThemeDTO() works without any server values: colours come from
 * ColorTheme and plantAppIcon is empty. Colours stay as strings and are not parsed here.
 */
@Parcelize
data class ThemeDTO(
    @field:b_2("plant_app_icon")
    val plantAppIcon: String = "",
    @field:b_2("footer_color")
    val footer: String = ColorTheme.primaryColor,
    @field:b_2("footer_text_color")
    val footerText: String = ColorTheme.textColor,
    @field:b_2("header_color")
    val header: String = ColorTheme.accentColor,
    @field:b_2("header_text_color")
    val headerText: String = ColorTheme.backgroundColor,
    @field:b_2("btn_can_bak_color")
    val cancelBackground: String = ColorTheme.surfaceColor,
    @field:b_2("btn_can_text_color")
    val cancelText: String = ColorTheme.secondaryTextColor,
    @field:b_2("btn_sub_bak_color")
    val submitBackground: String = ColorTheme.dividerColor,
    @field:b_2("btn_sub_text_color")
    val submitText: String = ColorTheme.iconColor
) : Parcelable
