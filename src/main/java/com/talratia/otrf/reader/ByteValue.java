/*
 * Reads one unsigned byte from the inherited buffer at the position just after offset. BufferValue
 * supplies the buffer and the offset.
 */
package com.talratia.otrf.reader;

import com.talratia.otrf.fields.ByteField;
import com.talratia.otrf.kinds.ValueKind;
import com.talratia.otrf.source.DataSource;

public final class ByteValue extends BufferValue implements ByteField {
   public ByteValue(DataSource source, ValueKind kind, int offset) {
      super(source, kind, offset);
   }

   @Override
   public final int readUnsignedByte() {
      // Returns a value from 0 to 255, taken from offset + 1.
      return this.buffer.readUnsignedByte(this.offset + 1);
   }
}
