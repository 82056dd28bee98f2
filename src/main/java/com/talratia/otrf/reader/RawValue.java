/*
 * Adds no reads of its own. It only builds a BufferValue from source, kind and offset under the
 * RawField type.
 */
package com.talratia.otrf.reader;

import com.talratia.otrf.fields.RawField;
import com.talratia.otrf.kinds.ValueKind;
import com.talratia.otrf.source.DataSource;

public final class RawValue extends BufferValue implements RawField {
   public RawValue(DataSource source, ValueKind kind, int offset) {
      super(source, kind, offset);
   }
}
