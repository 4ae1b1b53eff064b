// The stand-in's music video of a song: an FLV file of H.264 (Baseline) pictures, one a second, each
// of one colour (the song's artwork's), as long as the song. Every picture is a key frame, and the
// file's metadata lists them so that a player can seek. Part of the stand-in for the online music
// service (MusicServiceStub); not the real service's video.
package stub;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

final class MusicVideo {
    /** The size of the service's format 160 (144p). */
    static final int WIDTH = 256, HEIGHT = 144;
    private static final int MACROBLOCKS_WIDE = WIDTH / 16, MACROBLOCKS = MACROBLOCKS_WIDE * HEIGHT / 16;

    private MusicVideo() {}

    /** The video of a song of [seconds] seconds whose artwork has the colour [rgb]. */
    static byte[] flv(int rgb, int seconds) {
        int r = rgb >> 16 & 0xff, g = rgb >> 8 & 0xff, b = rgb & 0xff;
        int y = 16 + (66 * r + 129 * g + 25 * b) / 256, cb = 128 + (-38 * r - 74 * g + 112 * b) / 256, cr = 128 + (112 * r - 94 * g - 18 * b) / 256;
        try {
            // the video tags: the decoder's configuration (AVCDecoderConfigurationRecord), then a picture a second
            byte[] sps = nal(0x67, sps()), pps = nal(0x68, pps());
            ByteArrayOutputStream tags = new ByteArrayOutputStream();
            ByteArrayOutputStream configBytes = new ByteArrayOutputStream();
            DataOutputStream config = new DataOutputStream(configBytes);
            config.write(new byte[] {0x17, 0, 0, 0, 0, 1, sps[1], sps[2], sps[3], (byte) 0xff, (byte) 0xe1});
            config.writeShort(sps.length);
            config.write(sps);
            config.writeByte(1);
            config.writeShort(pps.length);
            config.write(pps);
            tag(tags, 9, 0, configBytes.toByteArray());
            double[] positions = new double[seconds], times = new double[seconds];
            for (int second = 0; second < seconds; second++) {
                positions[second] = tags.size();
                times[second] = second;
                byte[] picture = nal(0x65, picture(second % 2, y, cb, cr));
                ByteArrayOutputStream frameBytes = new ByteArrayOutputStream();
                DataOutputStream frame = new DataOutputStream(frameBytes);
                frame.write(new byte[] {0x17, 1, 0, 0, 0});
                frame.writeInt(picture.length);
                frame.write(picture);
                tag(tags, 9, second * 1000, frameBytes.toByteArray());
            }
            // the header, the metadata (the key frames at the positions of their tags in the file), the video tags
            int start = 9 + 4 + 11 + metadata(seconds, positions, times).length + 4;
            for (int i = 0; i < seconds; i++) positions[i] += start;
            ByteArrayOutputStream file = new ByteArrayOutputStream();
            DataOutputStream header = new DataOutputStream(file);
            header.write(new byte[] {'F', 'L', 'V', 1, 1});
            header.writeInt(9);
            header.writeInt(0);
            tag(file, 18, 0, metadata(seconds, positions, times));
            tags.writeTo(file);
            return file.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** An FLV tag: its type, size and time (ms), its data, then its size again. */
    private static void tag(ByteArrayOutputStream out, int type, int timeMs, byte[] data) throws IOException {
        DataOutputStream tag = new DataOutputStream(out);
        tag.writeByte(type);
        tag.writeByte(data.length >>> 16);
        tag.writeShort(data.length);
        tag.writeByte(timeMs >>> 16);
        tag.writeShort(timeMs);
        tag.writeByte(timeMs >>> 24);
        tag.write(new byte[3]);
        tag.write(data);
        tag.writeInt(11 + data.length);
    }

    /** The onMetaData script: the duration and the key frames (AMF0). */
    private static byte[] metadata(int seconds, double[] positions, double[] times) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeByte(2);
        out.writeUTF("onMetaData");
        out.writeByte(8);
        out.writeInt(2);
        out.writeUTF("duration");
        out.writeByte(0);
        out.writeDouble(seconds);
        out.writeUTF("keyframes");
        out.writeByte(3);
        for (String key : new String[] {"filepositions", "times"}) {
            double[] values = key.equals("times") ? times : positions;
            out.writeUTF(key);
            out.writeByte(10);
            out.writeInt(values.length);
            for (double value : values) {
                out.writeByte(0);
                out.writeDouble(value);
            }
        }
        out.write(new byte[] {0, 0, 9, 0, 0, 9});
        return bytes.toByteArray();
    }

    /** A NAL unit: its header byte, then the payload with the start-code emulation prevented. */
    private static byte[] nal(int header, byte[] payload) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(header);
        int zeros = 0;
        for (byte value : payload) {
            if (zeros == 2 && (value & 0xff) <= 3) {
                out.write(3);
                zeros = 0;
            }
            out.write(value);
            zeros = value == 0 ? zeros + 1 : 0;
        }
        return out.toByteArray();
    }

    /** The sequence parameters: Baseline, level 3, frame numbers of 4 bits, picture order type 2, the size in macroblocks. */
    private static byte[] sps() {
        return new Bits().u(8, 66).u(8, 0xc0).u(8, 30).ue(0).ue(0).ue(2).ue(1).u(1, 0)
            .ue(MACROBLOCKS_WIDE - 1).ue(MACROBLOCKS / MACROBLOCKS_WIDE - 1).u(1, 1).u(1, 1).u(1, 0).u(1, 0).trailing();
    }

    /** The picture parameters: CAVLC, one slice group, no weighting, quantizer 26, no deblocking control. */
    private static byte[] pps() {
        return new Bits().ue(0).ue(0).u(1, 0).u(1, 0).ue(0).ue(0).ue(0).u(1, 0).u(2, 0).se(0).se(0).se(0).u(1, 0).u(1, 0).u(1, 0).trailing();
    }

    /**
     * A key frame (IDR) of one slice: its first macroblock holds the colour (I_PCM), every other one
     * predicts it from its neighbours (Intra 16x16, DC) with nothing coded beside it.
     */
    private static byte[] picture(int idrPicId, int y, int cb, int cr) {
        Bits bits = new Bits().ue(0).ue(7).ue(0).u(4, 0).ue(idrPicId).u(1, 0).u(1, 0).se(0);
        bits.ue(25).align();
        for (int i = 0; i < 384; i++) bits.u(8, i < 256 ? y : i < 320 ? cb : cr);
        for (int mb = 1; mb < MACROBLOCKS; mb++) {
            bits.ue(3).ue(0).se(0);
            // no DC coefficients: the code's table follows its neighbours' counts, 16 for the I_PCM one
            if (mb == 1 || mb == MACROBLOCKS_WIDE) bits.u(6, 3);
            else bits.u(1, 1);
        }
        return bits.trailing();
    }

    /** Bits written first to last, with H.264's Exp-Golomb codes. */
    private static final class Bits {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private int current, count;

        Bits u(int bits, int value) {
            for (int i = bits - 1; i >= 0; i--) {
                current = current << 1 | (value >> i & 1);
                if (++count == 8) {
                    out.write(current);
                    current = 0;
                    count = 0;
                }
            }
            return this;
        }

        Bits ue(int value) {
            int length = 32 - Integer.numberOfLeadingZeros(value + 1);
            return u(length - 1, 0).u(length, value + 1);
        }

        Bits se(int value) {
            return ue(value <= 0 ? -2 * value : 2 * value - 1);
        }

        Bits align() {
            while (count != 0) u(1, 0);
            return this;
        }

        /** The stop bit, then zeros up to the byte. */
        byte[] trailing() {
            u(1, 1);
            align();
            return out.toByteArray();
        }
    }
}
