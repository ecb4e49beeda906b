package unnamed;

import java.util.Collections;
import java.util.List;

public final class HevcConfig {
    public final List initializationData;
    public final int nalUnitLengthFieldLength;
    public final float pixelWidthHeightRatio;
    public final String codecs;
    public final int width;
    public final int height;
    public final int maxSubLayers;

    public HevcConfig(List initializationData, int nalUnitLengthFieldLength,
                       float pixelWidthHeightRatio, String codecs, int width, int height, int maxSubLayers) {
        this.initializationData = initializationData;
        this.nalUnitLengthFieldLength = nalUnitLengthFieldLength;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
        this.codecs = codecs;
        this.width = width;
        this.height = height;
        this.maxSubLayers = maxSubLayers;
    }

    public static HevcConfig parse(BitReader reader) throws ParserException {
        List initializationData;
        int nalUnitLengthFieldLength;
        int width = -1;
        int height = -1;
        int maxSubLayers = -1;
        float pixelWidthHeightRatio = 1;
        String codecs = null;
        try {
            reader.skipBytes(21); // configurationVersion, parallelismTypes, chromaFormat, luma/chroma bit depths
            nalUnitLengthFieldLength = (reader.readUnsignedByte() & 3) + 1;
            // Calculate the combined size of all VPS/SPS/PPS bitstreams.
            int numberOfArrays = reader.readUnsignedByte();
            int csdLength = 0;
            int csdStartPosition = reader.position;
            for (int i = 0; i < numberOfArrays; i++) {
                reader.skipBytes(1); // array_completeness, reserved
                int numberOfNalUnits = reader.readUnsignedShort();
                for (int j = 0; j < numberOfNalUnits; j++) {
                    int nalUnitLength = reader.readUnsignedShort();
                    csdLength += 4 + nalUnitLength;
                    reader.skipBytes(nalUnitLength);
                }
            }
            // Concatenate the codec-specific data into a single buffer.
            reader.setPosition(csdStartPosition);
            byte[] buffer = new byte[csdLength];
            int bufferPosition = 0;

            for (int i = 0; i < numberOfArrays; i++) {
                int nalUnitType = reader.readUnsignedByte() & 0x3F;
                int numberOfNalUnits = reader.readUnsignedShort();
                for (int j = 0; j < numberOfNalUnits; j++) {
                    int nalUnitLength = reader.readUnsignedShort();
                    System.arraycopy(StringTable.nalStartCode, 0, buffer, bufferPosition, 4);
                    bufferPosition += 4;
                    System.arraycopy(reader.data, reader.position, buffer, bufferPosition, nalUnitLength);
                    // Only extract from the sequence parameter set. Ignore all other nal units.
                    if (nalUnitType == 33 && j == 0) {
                        NalParseResult spsData = StringTable.parseH265Sps(bufferPosition, bufferPosition + nalUnitLength, buffer);
                        // Obtain the width, height and pixel width height ratio from the spsData.
                        width = spsData.width;
                        height = spsData.height;
                        maxSubLayers = spsData.maxSubLayers;
                        pixelWidthHeightRatio = spsData.pixelWidthHeightRatio;
                        // Build the codec string.
                        codecs = DefaultsProvider.buildHevcCodecString(spsData.generalProfileSpace, spsData.generalTierFlag,
                                spsData.generalProfileIdc, spsData.generalProfileCompatibilityFlags,
                                spsData.constraintBytes, spsData.generalLevelIdc);
                    }
                    bufferPosition += nalUnitLength;
                    reader.skipBytes(nalUnitLength);
                }
            }
            initializationData = csdLength == 0 ? Collections.emptyList() : Collections.singletonList(buffer);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw ParserException.createForMalformedData("Error parsing HEVC config", e);
        }
        return new HevcConfig(initializationData, nalUnitLengthFieldLength,
                pixelWidthHeightRatio, codecs, width, height, maxSubLayers);
    }

}
