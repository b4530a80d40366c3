package com.google.android.exoplayer2.source.hls.playlist;

import android.net.Uri;

import com.google.android.exoplayer2.drm.DrmInitData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import w4.v_2;

/** Represents an HLS playlist with variants and renditions. */
@SuppressWarnings("ReferenceEquality")
public final class b_2 extends z5.b_2 {

  /** A variant of the playlist. */
  public static final class b_3 {

    /** The variant's url. */
    public final Uri a;
    /** Format information associated with this variant. */
    public final v_2 b;
    /** The video rendition group referenced by this variant. */
    public final String c;
    /** The audio rendition group referenced by this variant. */
    public final String d;
    /** The subtitle rendition group referenced by this variant. */
    public final String e;
    /** The caption rendition group referenced by this variant. */
    public final String f;

    /**
     * @param url The variant's url.
     * @param format The variant's format.
     * @param videoGroupId The video rendition group referenced by this variant.
     * @param audioGroupId The audio rendition group referenced by this variant.
     * @param subtitleGroupId The subtitle rendition group referenced by this variant.
     * @param closedCaptionGroupId The closed caption rendition group referenced by this variant.
     */
    public b_3(
        Uri url,
        v_2 format,
        String videoGroupId,
        String audioGroupId,
        String subtitleGroupId,
        String closedCaptionGroupId) {
      this.a = url;
      this.b = format;
      this.c = videoGroupId;
      this.d = audioGroupId;
      this.e = subtitleGroupId;
      this.f = closedCaptionGroupId;
    }
  }

  /** A rendition of the playlist. */
  public static final class a_2 {

    /** The rendition's url, or null. */
    public final Uri a;
    /** Format information associated with this rendition. */
    public final v_2 b;
    /** The name of the rendition. */
    public final String c;

    /**
     * @param url The rendition's url, or null.
     * @param format Format information associated with this rendition.
     * @param groupId The group to which this rendition belongs. Not stored.
     * @param name The name of the rendition.
     */
    public a_2(Uri url, v_2 format, String groupId, String name) {
      this.a = url;
      this.b = format;
      this.c = name;
    }
  }

  /**
   * Shared empty playlist with no variants, renditions, session keys or muxed audio format. Its
   * caption list is empty rather than null.
   */
  public static final b_2 n =
      new b_2(
          /* baseUri= */ "",
          /* tags= */ Collections.emptyList(),
          /* variants= */ Collections.emptyList(),
          /* videos= */ Collections.emptyList(),
          /* audios= */ Collections.emptyList(),
          /* subtitles= */ Collections.emptyList(),
          /* closedCaptions= */ Collections.emptyList(),
          /* muxedAudioFormat= */ null,
          /* muxedCaptionFormats= */ Collections.emptyList(),
          /* hasIndependentSegments= */ false,
          /* variableDefinitions= */ Collections.emptyMap(),
          /* sessionKeyDrmInitData= */ Collections.emptyList());

  /** Distinct urls of the variants and renditions. */
  public final List<Uri> d;
  /** The variants. */
  public final List<b_3> e;
  /** The video renditions. */
  public final List<a_2> f;
  /** The audio renditions. */
  public final List<a_2> g;
  /** The subtitle renditions. */
  public final List<a_2> h;
  /** The closed caption renditions. */
  public final List<a_2> i;
  /** Session key DRM init data. */
  public final List<DrmInitData> m;
  /** The muxed audio format, or null. */
  public final v_2 j;
  /** The muxed caption formats, or null. */
  public final List<v_2> k;
  /** Variable definitions. */
  public final Map<String, String> l;

  /**
   * @param baseUri Passed to the superclass.
   * @param tags Passed to the superclass.
   * @param variants See {@link #e}.
   * @param videos See {@link #f}.
   * @param audios See {@link #g}.
   * @param subtitles See {@link #h}.
   * @param closedCaptions See {@link #i}.
   * @param muxedAudioFormat See {@link #j}.
   * @param muxedCaptionFormats See {@link #k}.
   * @param hasIndependentSegments Passed to the superclass.
   * @param variableDefinitions See {@link #l}.
   * @param sessionKeyDrmInitData See {@link #m}.
   */
  public b_2(
      String baseUri,
      List<String> tags,
      List<b_3> variants,
      List<a_2> videos,
      List<a_2> audios,
      List<a_2> subtitles,
      List<a_2> closedCaptions,
      v_2 muxedAudioFormat,
      List<v_2> muxedCaptionFormats,
      boolean hasIndependentSegments,
      Map<String, String> variableDefinitions,
      List<DrmInitData> sessionKeyDrmInitData) {
    super(baseUri, tags, hasIndependentSegments);
    // Builds d in a fixed order: variant urls first, then video, audio, subtitle and caption
    // rendition urls. Only the first occurrence of an equal url is kept. Each check is a linear
    // search, so cost grows with the square of the url count.
    List<Uri> urls = new ArrayList<>();
    for (int i = 0; i < variants.size(); i++) {
      b_3 variant = variants.get(i);
      if (!urls.contains(variant.a)) {
        urls.add(variant.a);
      }
    }
    // The order of these calls sets the order of rendition urls in d. A url already added by a
    // variant or an earlier group is not added again.
    a(videos, urls);
    a(audios, urls);
    a(subtitles, urls);
    a(closedCaptions, urls);
    // These wrap the caller's lists and maps without copying them, so later changes by the caller
    // would show through. The lists must not change after construction. A null list or map throws
    // NullPointerException here.
    this.d = Collections.unmodifiableList(urls);
    this.e = Collections.unmodifiableList(variants);
    this.f = Collections.unmodifiableList(videos);
    this.g = Collections.unmodifiableList(audios);
    this.h = Collections.unmodifiableList(subtitles);
    this.i = Collections.unmodifiableList(closedCaptions);
    this.j = muxedAudioFormat;
    // Only the caption formats may be null. Null is kept as null rather than turned into an empty
    // list.
    this.k =
        muxedCaptionFormats != null ? Collections.unmodifiableList(muxedCaptionFormats) : null;
    this.l = Collections.unmodifiableMap(variableDefinitions);
    this.m = Collections.unmodifiableList(sessionKeyDrmInitData);
  }

  /** Adds the non-null rendition urls that are not yet in {@code urls}. */
  public static void a(List<a_2> renditions, List<Uri> urls) {
    for (int i = 0; i < renditions.size(); i++) {
      Uri url = renditions.get(i).a;
      if (url != null && !urls.contains(url)) {
        urls.add(url);
      }
    }
  }
}
