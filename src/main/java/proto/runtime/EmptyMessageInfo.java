/*
 * Fixed MessageInfo with syntax 0, no message-set wire format and a null default instance.
 */
package proto.runtime;

public final class EmptyMessageInfo implements MessageInfo {
  @Override
  public int getSyntax() {
    return 0;
  }

  @Override
  public boolean isMessageSetWireFormat() {
    return false;
  }

  @Override
  public com.google.protobuf.MessageLite getDefaultInstance() {
    return null;
  }
}
