package com.google.android.exoplayer2.source.hls.playlist;

import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Represents an HLS playlist with variants and renditions. */
@SuppressWarnings("ReferenceEquality")
public final class HlsMasterPlaylist extends HlsPlaylist {

  /** A variant of the playlist. */
  public static final class Variant {

    /** The variant's url. */
    public final Uri a;
    /** Format information associated with this variant. */
    public final Format b;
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
    public Variant(
        Uri url,
        Format format,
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
  public static final class Rendition {

    /** The rendition's url, or null. */
    public final Uri a;
    /** Format information associated with this rendition. */
    public final Format b;
    /** The name of the rendition. */
    public final String c;

    /**
     * @param url The rendition's url, or null.
     * @param format Format information associated with this rendition.
     * @param groupId The group to which this rendition belongs. Not stored.
     * @param name The name of the rendition.
     */
    public Rendition(Uri url, Format format, String groupId, String name) {
      this.a = url;
      this.b = format;
      this.c = name;
    }
  }

  /**
   * Shared empty playlist with no variants, renditions, session keys or muxed audio format. Its
   * caption list is empty rather than null.
   */
  public static final HlsMasterPlaylist EMPTY =
      new HlsMasterPlaylist(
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
  public final List<Variant> e;
  /** The video renditions. */
  public final List<Rendition> f;
  /** The audio renditions. */
  public final List<Rendition> g;
  /** The subtitle renditions. */
  public final List<Rendition> h;
  /** The closed caption renditions. */
  public final List<Rendition> i;
  /** Session key DRM init data. */
  public final List<DrmInitData> m;
  /** The muxed audio format, or null. */
  public final Format j;
  /** The muxed caption formats, or null. */
  public final List<Format> k;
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
  public HlsMasterPlaylist(
      String baseUri,
      List<String> tags,
      List<Variant> variants,
      List<Rendition> videos,
      List<Rendition> audios,
      List<Rendition> subtitles,
      List<Rendition> closedCaptions,
      Format muxedAudioFormat,
      List<Format> muxedCaptionFormats,
      boolean hasIndependentSegments,
      Map<String, String> variableDefinitions,
      List<DrmInitData> sessionKeyDrmInitData) {
    super(baseUri, tags, hasIndependentSegments);
    // Builds d in a fixed order: variant urls first, then video, audio, subtitle and caption
    // rendition urls. Only the first occurrence of an equal url is kept. Each check is a linear
    // search, so cost grows with the square of the url count.
    List<Uri> urls = new ArrayList<>();
    for (int i = 0; i < variants.size(); i++) {
      Variant variant = variants.get(i);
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
  public static void a(List<Rendition> renditions, List<Uri> urls) {
    for (int i = 0; i < renditions.size(); i++) {
      Uri url = renditions.get(i).a;
      if (url != null && !urls.contains(url)) {
        urls.add(url);
      }
    }
  }
}
