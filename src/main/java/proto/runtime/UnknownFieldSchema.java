/*
 * f0_2 implementation that reads and replaces the unknownFields of j_2 messages and works on g0_2
 * sets: it computes a cached message-set size, merges two sets by concatenation, and writes each
 * entry as a message-set item or delegates plain writes to g0_2.c.
 */
package proto.runtime;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.f0_2;
import com.google.protobuf.g0_2;
import com.google.protobuf.l0_2;

import java.util.Arrays;
import java.util.Objects;

public class UnknownFieldSchema extends f0_2 {

  /**
   * The message must be a j_2; the set is returned as is.
   */
  @Override
  public Object a(Object message) {
    return ((com.google.protobuf.j_2) message).unknownFields;
  }

  @Override
  public int b(Object message) {
    return ((g0_2) message).a();
  }

  @Override
  public int c(Object message) {
    g0_2 unknownFields = (g0_2) message;
    // A value of -1 in d means not yet computed; the loop then runs once and stores its sum there
    // for later calls, and an empty set stores 0.
    int size = unknownFields.d;
    // The message-set size is computed once and cached in the field set.
    if (size == -1) {
      size = 0;
      for (int i = 0; i < unknownFields.a; i++) {
        // Tags keep the field number above the low 3 bits, so tag 26 gives field number 3.
        int fieldNumber = unknownFields.b[i] >>> 3;
        ByteString value = (ByteString) unknownFields.c[i];
        int tagsSize = CodedOutputStream.E(1) * 2;
        int headerSize = CodedOutputStream.F(2, fieldNumber) + tagsSize;
        size += CodedOutputStream.j(3, value) + headerSize;
      }
      unknownFields.d = size;
    }
    return size;
  }

  @Override
  public void d(Object message) {
    ((com.google.protobuf.j_2) message).unknownFields.e = false;
  }

  @Override
  public Object e(Object destinationMessage, Object sourceMessage) {
    g0_2 destinationFields = (g0_2) destinationMessage;
    g0_2 sourceFields = (g0_2) sourceMessage;
    // An empty source keeps the current set; otherwise both sets are concatenated into a new one.
    if (!sourceFields.equals(g0_2.f)) {
      // E.g. a destination with 2 entries and a source with 3 give count 5: destination tags and
      // objects fill indexes 0 to 1 and source ones 2 to 4 in a new g0_2, and neither input's
      // arrays are changed.
      int count = destinationFields.a + sourceFields.a;
      int[] tags = Arrays.copyOf(destinationFields.b, count);
      System.arraycopy(sourceFields.b, 0, tags, destinationFields.a, sourceFields.a);
      Object[] objects = Arrays.copyOf(destinationFields.c, count);
      System.arraycopy(sourceFields.c, 0, objects, destinationFields.a, sourceFields.a);
      destinationFields = new g0_2(count, tags, objects, true);
    }

    return destinationFields;
  }

  /**
   * Replaces the set outright; the cast throws ClassCastException for anything that is not a g0_2.
   */
  @Override
  public void f(Object message, Object unknownFields) {
    ((com.google.protobuf.j_2) message).unknownFields = (g0_2) unknownFields;
  }

  @Override
  public void g(Object message, l0_2 writer) throws CodedOutputStream.OutOfSpaceException {
    g0_2 unknownFields = (g0_2) message;
    // A null message or writer fails here with NullPointerException before anything is written.
    Objects.requireNonNull(unknownFields);
    Objects.requireNonNull(writer);
    // Each unknown field is written as a message-set item.
    for (int i = 0; i < unknownFields.a; i++) {
      int fieldNumber = unknownFields.b[i] >>> 3;
      // The writer must be an e_2, or the cast on the next line throws ClassCastException.
      Object value = unknownFields.c[i];
      ((com.google.protobuf.e_2) writer).e(fieldNumber, value);
    }
  }

  /**
   * Writes the set through g0_2's own c method rather than as message-set items.
   */
  @Override
  public void h(Object message, l0_2 writer) throws CodedOutputStream.OutOfSpaceException {
    ((g0_2) message).c(writer);
  }
}
