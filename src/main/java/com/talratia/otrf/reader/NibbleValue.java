/*
 * Splits the unsigned byte at offset + 1 into its two 4-bit halves and reads a signed byte at
 * offset + 2, all from the inherited buffer.
 */
package com.talratia.otrf.reader;

import com.talratia.otrf.fields.NibbleField;
import com.talratia.otrf.kinds.ValueKind;
import com.talratia.otrf.source.DataSource;

public final class NibbleValue extends BufferValue implements NibbleField {
   public NibbleValue(DataSource source, ValueKind kind, int offset) {
      super(source, kind, offset);
   }

   @Override
   public final int readLowNibble() {
      // The mask keeps the low 4 bits. For byte 0xA7 this gives 7.
      return this.buffer.readUnsignedByte(this.offset + 1) & 15;
   }

   @Override
   public final int readHighNibble() {
      // The mask and shift keep the high 4 bits. For byte 0xA7 this gives 10.
      return (this.buffer.readUnsignedByte(this.offset + 1) & 240) >>> 4;
   }

   @Override
   public final int readByteAt() {
      // Signed byte at offset + 2.
      return this.buffer.readByte(this.offset + 2);
   }
}
