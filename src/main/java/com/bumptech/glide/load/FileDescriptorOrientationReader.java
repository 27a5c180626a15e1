/*
 * Reads an image's orientation from a file descriptor for a single parser, so that
 * ImageHeaderParserChain can try each parser in turn. The rewinder hands out the descriptor, a
 * buffered stream drawing its buffer from the shared array pool wraps it, and the parser reads
 * that stream.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

public final class FileDescriptorOrientationReader implements ImageHeaderParserChain.OrientationReader {
   public final ParcelFileDescriptorRewinder a;
   public final ArrayPool b;

   public FileDescriptorOrientationReader(ParcelFileDescriptorRewinder rewinder, ArrayPool byteArrayPool) {
      this.a = rewinder;
      this.b = byteArrayPool;
   }

   public final int getOrientation(ImageHeaderParser parser) throws IOException {
      RecyclableBufferedInputStream bufferedStream = null;

      int orientation;
      try {
         bufferedStream = new RecyclableBufferedInputStream(new FileInputStream(this.a.rewindAndGet().getFileDescriptor()), this.b);
         orientation = parser.getOrientation(bufferedStream, this.b);
      } finally {
         if (bufferedStream != null) {
            bufferedStream.release();
         }

         // Rewinds again even when parsing throws, so the next parser does not start mid-file.
         this.a.rewindAndGet();
      }

      return orientation;
   }
}
