/*
 * Holds one list item that Gson parses through the SerializedName keys, and passes it between
 * Android components as a Parcelable. Flag fields arrive as strings, and the helper methods turn
 * them into booleans that decide which icons show and whether the item reacts to taps. search
 * filters items by text, and highlight returns a styled copy of a text with each match colored.
 * The Creator rebuilds an item by reading the Parcel in exactly the order writeToParcel writes it,
 * so the two must change together.
 */
package com.obnenix.myplant.data.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.Spanned
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.google.gson.annotations.SerializedName
import com.obnenix.myplant.R
import java.text.Normalizer
import api.ApiUrls

public data class LeftImageDTO(@SerializedName("transaction_id") val transactionId: String,
                               @SerializedName("item_des") val description: String,
                               @SerializedName("item_date") val date: String,
                               @SerializedName("item_is_disable") val isDisable: String,
                               @SerializedName("issue_date") val issueDate: String,
                               @SerializedName("attachment") val attachments: List<AttachmentDTO>,
                               @SerializedName("item_clickable") val clickable: String,
                               @SerializedName("item_type") val type: String,
                               @SerializedName("item_image") val image: String,
                               @SerializedName("item_title") val title: String,
                               @SerializedName("item_other_detail") val otherDetail: String,
                               @SerializedName("item_des_show_more") val descriptionShowMore: String)
  : Parcelable{
    /**
     * Each read must follow writeToParcel's order, because one mismatch would shift every later
     * read. Each !! throws if a null string comes back, and writeToParcel writes only the non-null
     * fields.
     */
    public class Creator : Parcelable.Creator<LeftImageDTO> {
        override fun createFromParcel(parcel: Parcel): LeftImageDTO {
            val transactionId: String? = parcel.readString()
            val description: String? = parcel.readString()
            val date: String? = parcel.readString()
            val isDisable: String? = parcel.readString()
            val issueDate: String? = parcel.readString()
            // The count written before the attachments tells how many nested AttachmentDTO records
            // follow, so the later string reads start after the last one.
            var attachmentsSize: Int = parcel.readInt()
            var attachments : ArrayList<AttachmentDTO> = ArrayList(attachmentsSize)
            while (attachmentsSize != 0) {
                attachments.add(AttachmentDTO.CREATOR.createFromParcel(parcel))
                attachmentsSize--
            }
            val clickable: String? = parcel.readString()
            val type: String? = parcel.readString()
            val image: String? = parcel.readString()
            val title: String? = parcel.readString()
            val otherDetail: String? = parcel.readString()
            val descriptionShowMore: String? = parcel.readString()
            return LeftImageDTO(
            transactionId!!,
            description!!, date!!,
            isDisable!!, issueDate!!, attachments,
            clickable!!, type!!, image!!, title!!, otherDetail!!,
            descriptionShowMore!!)
        }

        override fun newArray(size: Int): Array<LeftImageDTO?>? {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeftImageDTO> = LeftImageDTO.Creator()
    }

    public fun hasAttachments():Boolean{
		return !attachments.isNullOrEmpty()
	}
	
	public fun isClickable(): Boolean{
		// The comparison ignores case, so "TRUE" or "True" counts as true and any other text
		// counts as false.
		return "true".equals(clickable,true)
	}

	public fun showIcon():Boolean{
		return image.isNotEmpty()
	}

	public fun showAttachmentIcon():Boolean{
		return hasAttachments()
	}

	public fun showArrowIcon():Boolean{
		// Example: with isDisable "false", clickable "true" and type "media", the arrow is hidden
		// because the type matches MEDIA when case is ignored.
		return !disabled() && isClickable() && !isMediaAttachment()
	}

	public fun isMediaAttachment():Boolean{
		return "MEDIA".equals(type,true)
	}

	public fun iconUrl():String{
		// An empty image gives an empty URL instead of the bare prefix.
		return if(image.isNotEmpty()) ApiUrls.files("https://app.example/myPlant/fetcher/plant/data/v1/download?filePath=")+image
		else ""
	}

	public fun search(query:String): Boolean{
		// Finds plain substrings without case, in title, description or otherDetail, and skips the
		// NFD step that highlight uses.
		return title.contains(query,true) ||
			description.contains(query,true) ||
			otherDetail.contains(query,true)
	}

	public fun disabled():Boolean{
		return "true".equals(isDisable,true)
	}

	// Marks every case-insensitive match of searchQuery (looked up in the NFD-normalized text) in originalText
	public fun highlight(context:Context, searchQuery:String, originalText:String): CharSequence{
		var sequence:CharSequence = originalText
		val normalizedText:String  = Normalizer.normalize(originalText,Normalizer.Form.NFD)
		// Matches are found in the NFD text but spanned on the original, where "é" is one char in
		// the original and two in NFD: an NFD offset maps to the count of original chars whose NFD
		// ends before it.
		val nfdEnds = originalText.map { Normalizer.normalize(it.toString(), Normalizer.Form.NFD).length }.runningReduce(Int::plus)
		// Example: for "café", nfdEnds is [1, 2, 3, 5], and originalChars(4) counts 1, 2 and 3,
		// giving 3.
		val originalChars = { offset: Int -> nfdEnds.count { it < offset } }
		// The query is not normalized, so it is compared as given against the NFD text.
		var index = normalizedText.indexOf(searchQuery,0,true)
		// With no match, or nothing to look for, the original String is returned without spans.
		if(index >=0 && searchQuery.isNotEmpty()){
			var spannable: Spannable = SpannableString(originalText)
			while (index >= 0){
				// from the char the match starts in to the char it ends in
				var spanStart = originalChars(index + 1)
				// Example: query "e" in "café" is found at NFD index 3. spanStart is
				// originalChars(4) = 3 and spanEnd is originalChars(4) + 1 = 4, so the span covers
				// "é".
				var spanEnd = originalChars(index + searchQuery.length) + 1
				spannable.setSpan(BackgroundColorSpan(ContextCompat.getColor(context,R.color.yellow)),spanStart,spanEnd,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
				spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context,R.color.colorPrimary)),spanStart,spanEnd,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
				// The next search starts after the current match, so matches never overlap, and
				// "aa" in "aaa" is marked once.
				index = normalizedText.indexOf(searchQuery,index + searchQuery.length,true)
			}
			sequence = spannable
		}
		return sequence
	}
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(transactionId)
		parcel.writeString(description)
		parcel.writeString(date)
		parcel.writeString(isDisable)
		parcel.writeString(issueDate)
		// The size goes first so createFromParcel knows how many attachments to read.
		parcel.writeInt(attachments.size)
		for (t: AttachmentDTO in attachments){
			t.writeToParcel(parcel,0)
		}
		parcel.writeString(clickable)
		parcel.writeString(type)
		parcel.writeString(image)
		parcel.writeString(title)
		parcel.writeString(otherDetail)
		parcel.writeString(descriptionShowMore)
	}
}
