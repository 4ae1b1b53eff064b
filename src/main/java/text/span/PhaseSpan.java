package text.span;

import android.text.TextUtils;

import glyph.GlyphMetadata;
import glyph.MatchCallback;

/**
 * Match callback that compares a text range with label and, on an equal range, marks the
 * GlyphMetadata flags; kind only selects how toString renders it.
 */
public final class PhaseSpan implements MatchCallback {
    public String label;
    public final int kind;

    public PhaseSpan() {
        this.kind = 1;
    }

    @Override
    public final boolean onMatch(CharSequence charSequence, int start, int end, GlyphMetadata metadata) {
        // An unequal range leaves metadata untouched and returns true; an equal one keeps the low
        // two bits, so flags 11 becomes 7, and returns false.
        if (!TextUtils.equals(charSequence.subSequence(start, end), this.label)) {
            return true;
        }
        // Keeps the two low flag bits and sets the 4 flag.
        metadata.flags = (metadata.flags & 3) | 4;
        return false;
    }

    @Override
    public final Object getResult() {
        return this;
    }

    public final String toString() {
        // Kind 1, set by the no-argument constructor, falls through to Object's toString.
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder("Phase('");
                return androidx.media3.exoplayer.audio.i_2.j(this.label, "')", sb);
            case 3:
                return android.support.v4.media.k_2.s(new StringBuilder("<"), this.label, '>');
            default:
                return super.toString();
        }
    }

    public PhaseSpan(String str, int kind) {
        this.kind = kind;
        this.label = str;
    }
}
