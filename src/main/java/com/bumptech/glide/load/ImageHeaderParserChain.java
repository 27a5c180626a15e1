/*
 * Asks a list of image header parsers, in list order, for an image's type or orientation and
 * returns the first definite answer. All parsers share the stream and buffer inputs, so each
 * attempt is followed by a reset or rewind that puts the next parser back at the start; the
 * reader-based variants hand that job to an OrientationReader or TypeReader. An empty list, or no
 * definite answer, yields -1 for orientation and ImageType.UNKNOWN for type.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageHeaderParserChain {
   public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool) throws IOException {
      if (is == null) {
         return -1; // No orientation available
      }
      InputStream stream = is;
      // Parsers need mark and reset, so a stream without them is wrapped in a buffered stream
      // whose buffer comes from the pool.
      if (!is.markSupported()) {
         stream = new RecyclableBufferedInputStream(is, byteArrayPool);
      }

      // Marks with a 5 MiB limit (5 × 1024 × 1024 bytes); reset can fail if a parser reads past
      // that limit.
      stream.mark(5242880);

      int size = parsers.size();

      for (int idx = 0; idx < size; idx++) {
         ImageHeaderParser parser = parsers.get(idx);

         try {
            int orientation = parser.getOrientation(stream, byteArrayPool);
            if (orientation != -1) {
               return orientation;
            }
         } finally {
            // Runs whether the parser returns or throws; a thrown exception still propagates and
            // ends the loop.
            stream.reset();
         }
      }

      return -1; // No orientation available
   }

   public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool) throws IOException {
      if (is == null) {
         return ImageHeaderParser.ImageType.UNKNOWN;
      }
      InputStream stream = is;
      if (!is.markSupported()) {
         stream = new RecyclableBufferedInputStream(is, byteArrayPool);
      }

      stream.mark(5242880);

      int size = parsers.size();

      for (int idx = 0; idx < size; idx++) {
         ImageHeaderParser parser = parsers.get(idx);

         try {
            ImageHeaderParser.ImageType type = parser.getType(stream);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
               return type;
            }
         } finally {
            stream.reset();
         }
      }

      return ImageHeaderParser.ImageType.UNKNOWN;
   }

   /**
    * Rewinding sets the position to 0, not to the caller's starting position, so a buffer passed
    * in with a non-zero position is read from its start by every parser after the first.
    */
   public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, ByteBuffer byteBuffer) throws IOException {
      if (byteBuffer == null) {
         return ImageHeaderParser.ImageType.UNKNOWN;
      }

      int size = parsers.size();

      for (int idx = 0; idx < size; idx++) {
         ImageHeaderParser parser = parsers.get(idx);
         try {
            ImageHeaderParser.ImageType type = parser.getType(byteBuffer);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
               return type;
            }
         } finally {
            ((java.nio.Buffer) byteBuffer).rewind();
         }
      }

      return ImageHeaderParser.ImageType.UNKNOWN;
   }

   /**
    * The reader reopens the source for each parser, for example by rewinding a file descriptor, so
    * no reset is done here.
    */
   public static int getOrientation(List<ImageHeaderParser> parsers, OrientationReader orientationReader) throws IOException {
      int size = parsers.size();

      for (int idx = 0; idx < size; idx++) {
         ImageHeaderParser parser = parsers.get(idx);
         int orientation = orientationReader.getOrientation(parser);
         if (orientation != -1) {
            return orientation;
         }
      }

      return -1; // No orientation available
   }

   public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, TypeReader typeReader) throws IOException {
      int size = parsers.size();

      for (int idx = 0; idx < size; idx++) {
         ImageHeaderParser parser = parsers.get(idx);
         ImageHeaderParser.ImageType type = typeReader.getType(parser);
         if (type != ImageHeaderParser.ImageType.UNKNOWN) {
            return type;
         }
      }

      return ImageHeaderParser.ImageType.UNKNOWN;
   }

   public interface OrientationReader {
      int getOrientation(ImageHeaderParser parser) throws IOException;
   }

   public interface TypeReader {
      ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException;
   }
}
