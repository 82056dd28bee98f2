/*
 * Reads one word from the inherited buffer at offset + 2. The byte at offset + 1 is not read by
 * this class.
 */
package com.talratia.otrf.reader;

import com.talratia.otrf.fields.WordField;
import com.talratia.otrf.kinds.ValueKind;
import com.talratia.otrf.source.DataSource;

public final class WordValue extends BufferValue implements WordField {
   public WordValue(DataSource source, ValueKind kind, int offset) {
      super(source, kind, offset);
   }

   @Override
   public final int readWord() {
      return this.buffer.readWord(this.offset + 2);
   }
}
