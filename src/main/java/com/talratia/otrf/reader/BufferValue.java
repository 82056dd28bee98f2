package com.talratia.otrf.reader;

import com.talratia.otrf.kinds.ValueKind;
import com.talratia.otrf.source.DataSource;

/**
 * A value of a given kind at an offset of a data source.
 */
public abstract class BufferValue {
   protected final DataSource buffer;
   protected final ValueKind kind;
   protected final int offset;

   protected BufferValue(DataSource source, ValueKind kind, int offset) {
      this.buffer = source;
      this.kind = kind;
      this.offset = offset;
   }
}
