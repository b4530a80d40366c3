/*
 * MessageInfo built from a default instance, an info string and an object array; flags are read
 * from the start of the string, and syntax and message-set queries are answered from bits of those
 * flags.
 */
package proto.runtime;

public final class RawMessageInfo implements MessageInfo {
  public final int flags;
  public final com.google.protobuf.MessageLite defaultInstance;
  public final String info;
  public final Object[] objects;

  public RawMessageInfo(com.google.protobuf.MessageLite defaultInstance, String info, Object[] objects) {
    this.defaultInstance = defaultInstance;
    this.info = info;
    this.objects = objects;

    int position = 0;

    // Chars below 0xD800 end the value; higher chars give their low 13 bits and continue. E.g.
    // 0xD801 then 0x0002 gives 1 | (2 << 13) = 16385, while a first char 0x0003 gives flags 3. An
    // empty string, or one ending mid-value, throws StringIndexOutOfBoundsException.
    int value = info.charAt(position++);
    if (value < 0xD800) {
      flags = value;
    } else {
      int result = value & 0x1FFF;
      for (int shift = 13; ; shift += 13) {
        value = info.charAt(position++);
        if (value >= 0xD800) {
          result |= (value & 0x1FFF) << shift;
        } else {
          result |= value << shift;
          break;
        }
      }
      flags = result;
    }
  }

  @Override
  public int getSyntax() {
    // Bit 0 set gives 1 and clear gives 2, so flags 3 gives 1.
    return ((flags & 0x1) == 0x1)
        ? 1
        : 2;
  }

  @Override
  public boolean isMessageSetWireFormat() {
    return (flags & 0x2) == 0x2;
  }

  @Override
  public com.google.protobuf.MessageLite getDefaultInstance() {
    return defaultInstance;
  }
}
