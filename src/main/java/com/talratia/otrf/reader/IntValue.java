/*
 * Reads an unsigned short at offset + 1 and an int at offset + 2 from the inherited buffer.
 * readLong widens that same int.
 */
package com.talratia.otrf.reader;

import com.talratia.otrf.fields.IntField;
import com.talratia.otrf.kinds.ValueKind;
import com.talratia.otrf.source.DataSource;

public final class IntValue extends BufferValue implements IntField {
   public IntValue(DataSource source, ValueKind kind, int offset) {
      super(source, kind, offset);
   }

   @Override
   public final int readUnsignedShort() {
      return this.buffer.readUnsignedShort(this.offset + 1);
   }

   @Override
   public final int readInt() {
      return this.buffer.readInt(this.offset + 2);
   }

   @Override
   public final long readLong() {
      // The widening sign-extends, so an int of -1 gives -1L rather than 4294967295.
      return (long)this.readInt();
   }
}
