/*
 * Detects an image's type from a file descriptor for one parser at a time, as the per-parser step
 * of ImageHeaderParserChain.getType with a TypeReader. Each call rewinds, wraps the descriptor in
 * a buffered stream backed by the array pool, and lets the parser read from it.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

public final class FileDescriptorTypeReader implements ImageHeaderParserChain.TypeReader {
   public final ParcelFileDescriptorRewinder a;
   public final ArrayPool b;

   public FileDescriptorTypeReader(ParcelFileDescriptorRewinder rewinder, ArrayPool byteArrayPool) {
      this.a = rewinder;
      this.b = byteArrayPool;
   }

   public final ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
      RecyclableBufferedInputStream bufferedStream = null;

      ImageHeaderParser.ImageType type;
      try {
         bufferedStream = new RecyclableBufferedInputStream(
                 new FileInputStream(this.a.rewindAndGet().getFileDescriptor()), this.b);
         type = parser.getType(bufferedStream);
      } finally {
         // Release returns the pooled buffer; the null check covers a failure before the stream
         // was built.
         if (bufferedStream != null) {
            bufferedStream.release();
         }

         this.a.rewindAndGet();
      }

      return type;
   }
}
