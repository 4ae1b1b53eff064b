/*
 * Reads an InputStream to its end into one byte array: readAll fills a deque of ever larger
 * chunks, and joinChunks copies them in order into an array of exactly the bytes read.
 */
package io.bytes;

import numeric.BuilderChecks;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class StreamBytes {
    static {
        new AnimationCallbackAdapter();
    }

    /**
     * When the first chunk is longer than totalLength, say 128 bytes for a 50-byte stream, copyOf
     * truncates it and remaining goes negative, so the loop is skipped.
     */
    public static byte[] joinChunks(ArrayDeque deque, int totalLength) {
        if (deque.isEmpty()) {
            return new byte[0];
        }
        byte[] first = (byte[]) deque.remove();
        if (first.length == totalLength) {
            return first;
        }
        int remaining = totalLength - first.length;
        byte[] result = Arrays.copyOf(first, totalLength);
        while (remaining > 0) {
            byte[] chunk = (byte[]) deque.remove();
            int count = Math.min(remaining, chunk.length);
            System.arraycopy(chunk, 0, result, totalLength - remaining, count);
            remaining -= count;
        }
        return result;
    }

    // Reads into growing chunks until the stream ends or the array size limit is reached.
    public static byte[] readAll(InputStream inputStream) throws IOException {
        inputStream.getClass();
        ArrayDeque deque = new ArrayDeque(20);
        // highestOneBit(0) is 0, so the first chunk holds 128 bytes; later chunks grow fourfold
        // below 4096, then double: 128, 512, 2048, 8192, 16384.
        int bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int total = 0;
        while (total < 2147483639) {
            int chunkSize = Math.min(bufferSize, 2147483639 - total);
            byte[] chunk = new byte[chunkSize];
            deque.add(chunk);
            int offset = 0;
            while (offset < chunkSize) {
                int read = inputStream.read(chunk, offset, chunkSize - offset);
                if (read == -1) {
                    return joinChunks(deque, total);
                }
                offset += read;
                total += read;
            }
            bufferSize = BuilderChecks.clampToInt((long) bufferSize * (bufferSize < 4096 ? 4 : 2));
        }
        // Reached only when exactly the limit was read; one further byte means the data cannot
        // fit.
        if (inputStream.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return joinChunks(deque, 2147483639);
    }
}
