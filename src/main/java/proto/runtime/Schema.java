/*
 * Per-type operations on messages of type T: initialization check, merging, writing to a Writer,
 * making immutable, equality, hashing and serialized size.
 */
package proto.runtime;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Writer;

public interface Schema<T> {
  boolean isInitialized(T message);

  void mergeFrom(T message, T other);

  void writeTo(T message, Writer output) throws CodedOutputStream.OutOfSpaceException;

  void makeImmutable(T message);

  boolean messagesEqual(T message, T other);

  int computeHashCode(T message);

  int getSerializedSize(T message);
}
