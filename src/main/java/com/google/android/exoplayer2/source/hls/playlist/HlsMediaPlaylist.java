package com.google.android.exoplayer2.source.hls.playlist;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.drm.DrmInitData;

import java.util.Collections;
import java.util.List;

/** Represents an HLS media playlist. */
@SuppressWarnings("ReferenceEquality")
public final class HlsMediaPlaylist extends HlsPlaylist {

  /** Media segment reference. */
  public static final class Segment implements Comparable<Long> {

    /** The segment's base uri. */
    public final String g;

    /** The parent segment. */
    public final Segment h;

    /** Duration in microseconds. */
    public final long i;

    /** Relative discontinuity sequence. */
    public final int j;

    /** Start time relative to the playlist, in microseconds. */
    public final long k;

    /** DRM init data. */
    public final DrmInitData l;

    /** Full segment encryption key uri. */
    public final String m;

    /** Encryption IV. */
    public final String n;

    /** Byte range offset. */
    public final long o;

    /** Byte range length. */
    public final long p;

    /** Whether the segment has a gap tag. */
    public final boolean q;

    /**
     * The title is accepted but not stored. Start time k plus duration i gives the segment's end
     * relative to the playlist.
     */
    public Segment(
        String baseUri,
        Segment parent,
        String title,
        long durationUs,
        int relativeDiscontinuitySequence,
        long relativeStartTimeUs,
        DrmInitData drmInitData,
        String fullSegmentEncryptionKeyUri,
        String encryptionIv,
        long byteRangeOffset,
        long byteRangeLength,
        boolean hasGapTag) {
      this.g = baseUri;
      this.h = parent;
      this.i = durationUs;
      this.j = relativeDiscontinuitySequence;
      this.k = relativeStartTimeUs;
      this.l = drmInitData;
      this.m = fullSegmentEncryptionKeyUri;
      this.n = encryptionIv;
      this.o = byteRangeOffset;
      this.p = byteRangeLength;
      this.q = hasGapTag;
    }

    // Comparable implementation.

    @Override
    public int compareTo(Long startOffsetUs) {
      // Returns 1 when the segment starts after the given offset, -1 when it starts before, and 0
      // when both are equal. Comparing instead of subtracting avoids long overflow for extreme
      // offsets.
      return k > startOffsetUs ? 1
          : (k < startOffsetUs ? -1 : 0);
    }
  }

  /** Playlist type. */
  public final int d;

  /** Start offset in microseconds. */
  public final long e;

  /** Start time in microseconds. */
  public final long f;

  /** Whether the playlist has a discontinuity sequence. */
  public final boolean g;

  /** Discontinuity sequence. */
  public final int h;

  /** Media sequence. */
  public final long i;

  /** Version. */
  public final int j;

  /** Target duration in microseconds. */
  public final long k;

  /** Whether the segments are independent. */
  public final boolean l;


  /** Whether the playlist has an end tag. */
  public final boolean m;

  /** DRM init data. */
  public final DrmInitData n;

  /** The segments. */
  public final List<Segment> o;


  /** Total duration in microseconds. */
  public final long p;

  /**
   * @param playlistType See {@link #d}.
   * @param baseUri Passed to the superclass.
   * @param tags Passed to the superclass.
   * @param startOffsetUs See {@link #e}.
   * @param startTimeUs See {@link #f}.
   * @param hasDiscontinuitySequence See {@link #g}.
   * @param discontinuitySequence See {@link #h}.
   * @param mediaSequence See {@link #i}.
   * @param version See {@link #j}.
   * @param targetDurationUs See {@link #k}.
   * @param hasIntraSegments Passed to the superclass.
   * @param hasIndependentSegments See {@link #l}.
   * @param hasEndTag See {@link #m}.
   * @param drmInitData See {@link #n}.
   * @param segments See {@link #o}.
   */
  public HlsMediaPlaylist(
      int playlistType,
      String baseUri,
      List<String> tags,
      long startOffsetUs,
      long startTimeUs,
      boolean hasDiscontinuitySequence,
      int discontinuitySequence,
      long mediaSequence,
      int version,
      long targetDurationUs,
      boolean hasIntraSegments,
      boolean hasIndependentSegments,
      boolean hasEndTag,
      DrmInitData drmInitData,
      List<Segment> segments) {
    // hasIntraSegments goes to the superclass, while hasIndependentSegments is stored in l.
    // Swapping them would change behaviour without any compile error.
    super(baseUri, tags, hasIntraSegments);
    this.d = playlistType;
    this.f = startTimeUs;
    this.g = hasDiscontinuitySequence;
    this.h = discontinuitySequence;
    this.i = mediaSequence;
    this.j = version;
    this.k = targetDurationUs;
    this.l = hasIndependentSegments;
    this.m = hasEndTag;
    this.n = drmInitData;
    // This wraps the caller's list without copying it, so the segments must not be changed
    // afterwards.
    this.o = Collections.unmodifiableList(segments);
    // p must be set before e below, because a negative start offset is resolved against it.
    // Example: offset -10,000,000 with p 26,000,000 gives e 16,000,000. The value
    // -9223372036854775807 passes through unchanged instead of being treated as a negative offset.
    if (!segments.isEmpty()) {
      Segment last = segments.get(segments.size() - 1);
      // The total comes from the last segment alone, so the list must end with the segment that
      // ends last. Example: a last segment starting at 20,000,000 us and lasting 6,000,000 us
      // gives 26,000,000 us. An empty list gives 0.
      p = last.k + last.i;
    } else {
      p = 0;
    }
    // Negative offsets count back from the end of the playlist.
    this.e =
        startOffsetUs == C.TIME_UNSET
            ? C.TIME_UNSET
            : startOffsetUs >= 0 ? startOffsetUs : p + startOffsetUs;
  }
}
