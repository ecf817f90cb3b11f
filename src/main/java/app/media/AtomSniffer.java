/*
 * Decides whether a peekable input has the expected atom layout by walking size-and-type headers
 * over at most its first 4096 bytes, using only peeks. A file-type atom with an accepted brand
 * must appear, and the result is true only when that holds and whether a fragment atom was seen
 * equals fMp4.
 */
package app.media;

import java.io.EOFException;

public abstract class AtomSniffer {
    public static final int[] supportedTypes = new int[0];

    public static boolean sniff(ExtractorInput source, boolean fMp4) throws EOFException, InterruptedException {
        long inputLength = source.length;
        // Unknown length (-1) or anything over 4096 caps the window at 4096; e.g. a 1000-byte
        // input is searched to 1000, a 10000-byte one to 4096.
        int searchLength = (int) (inputLength == -1L || inputLength > 4096L ? 4096L : inputLength);
        ParsableByteArray buffer = new ParsableByteArray(64, 2);
        int bytesSearched = 0;
        int foundFileType = 0;
        boolean isFragmented;
        while (true) {
            if (bytesSearched < searchLength) {
                buffer.reset(8);
                source.peekFully(buffer.data, 0, 8);
                long atomSize = buffer.readUnsignedInt();
                int atomType = buffer.readInt();
                int headerSize;
                // A size of 1 means the real size follows as a 64-bit value.
                if (atomSize == 1L) {
                    source.peekFully(buffer.data, 8, 8);
                    headerSize = 16;
                    buffer.setLimit(16);
                    atomSize = buffer.readLong();
                } else {
                    headerSize = 8;
                }
                long headerLength = headerSize;
                // A size below its own header is invalid, so the whole input is rejected rather
                // than skipped.
                if (atomSize < headerLength) {
                    return false;
                }
                bytesSearched += headerSize;
                // Containers count only their header, so the next pass peeks the first child
                // directly after it.
                if (atomType == AtomTypes.CONTAINER) {
                    continue;
                }
                if (atomType == AtomTypes.MOVIE_FRAGMENT || atomType == AtomTypes.MOVIE_EXTENDS) {
                    isFragmented = true;
                    break;
                }
                // An atom reaching past the window ends the walk as unfragmented; e.g. 8 bytes
                // searched plus a 24-byte atom's 16 data bytes is 24, inside 4096, which also
                // keeps the int cast below in range.
                if (bytesSearched + atomSize - headerLength < searchLength) {
                    int atomDataSize = (int) (atomSize - headerLength);
                    bytesSearched += atomDataSize;
                    if (atomType == AtomTypes.FILE_TYPE) {
                        if (atomDataSize < 8) {
                            return false;
                        }
                        buffer.reset(atomDataSize);
                        source.peekFully(buffer.data, 0, atomDataSize);
                        // Entries are 4 bytes each; e.g. 16 data bytes give a major brand, the
                        // version and two compatible brands.
                        int brandCount = atomDataSize >> 2;
                        brands:
                        for (int brandIndex = 0; brandIndex < brandCount; brandIndex++) {
                            if (brandIndex != 1) {
                                int brand = buffer.readInt();
                                // A brand is accepted when its top three bytes equal the
                                // TagUtils.toInt value or it equals an entry of supportedTypes;
                                // the first accepted brand ends the scan.
                                if (brand >>> 8 != TagUtils.toInt("")) {
                                    int[] types = AtomSniffer.supportedTypes;
                                    int length = types.length;
                                    int typeIndex = 0;
                                    while (true) {
                                        if (typeIndex >= length) {
                                            continue brands;
                                        }
                                        if (types[typeIndex] == brand) {
                                            break;
                                        }
                                        typeIndex++;
                                    }
                                }
                                foundFileType = 1;
                                break;
                            }
                            // The second entry is a version number, not a brand.
                            buffer.skipBytes(4);
                        }
                        // The file-type data was peeked in full, so the peek position is already
                        // past it and the walk goes on; with no accepted brand the input is
                        // rejected.
                        if (foundFileType != 0) {
                            continue;
                        }
                        return false;
                    }
                    if (atomDataSize != 0) {
                        source.advancePeekPosition(atomDataSize);
                    }
                    continue;
                }
            }
            isFragmented = false;
            break;
        }
        return foundFileType != 0 && fMp4 == isFragmented;
    }
}
