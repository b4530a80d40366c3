/*
 * Read-only view over a LazyStringList: get, size, getRaw and getUnderlyingElements forward to the
 * wrapped list, the iterators forward navigation but throw UnsupportedOperationException on
 * remove, set and add, and addByteString throws too. Mutators not overridden fall back to
 * AbstractList, whose add(int, E), set and remove(int) also throw UnsupportedOperationException.
 */
package proto.runtime;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/** An implementation of {@link LazyStringList} that wraps another {@link LazyStringList} such that
 * it cannot be modified via the wrapper. */
public class UnmodifiableLazyStringList extends AbstractList<String>
    implements LazyStringList, RandomAccess {

  /**
   * Held by reference, not copied, so later changes made through the wrapped list show through
   * this view.
   */
  private final LazyStringList list;

  public UnmodifiableLazyStringList(LazyStringList list) {
    this.list = list;
  }

  @Override
  public String get(int index) {
    return list.get(index);
  }

  @Override
  public Iterator<String> iterator() {
    // Overrides AbstractList's index-based iterator so iteration uses the wrapped list's own
    // iterator; only remove is blocked.
    return new Iterator<String>() {
      Iterator<String> delegate = list.iterator();
      @Override
      public boolean hasNext() {
        return delegate.hasNext();
      }

      @Override
      public String next() {
        return delegate.next();
      }

      @Override
      public void remove() {
        throw new UnsupportedOperationException();
      }
    };
  }

  @Override
  public ListIterator<String> listIterator(final int index) {
    return new ListIterator<String>() {
      // The start index is passed straight on, so range checking is left to the wrapped list.
      ListIterator<String> delegate = list.listIterator(index);

      @Override
      public boolean hasNext() {
        return delegate.hasNext();
      }

      @Override
      public String next() {
        return delegate.next();
      }

      @Override
      public boolean hasPrevious() {
        return delegate.hasPrevious();
      }

      @Override
      public String previous() {
        return delegate.previous();
      }

      @Override
      public int nextIndex() {
        return delegate.nextIndex();
      }

      @Override
      public int previousIndex() {
        return delegate.previousIndex();
      }

      @Override
      public void remove() {
        throw new UnsupportedOperationException();
      }

      @Override
      public void set(String o) {
        throw new UnsupportedOperationException();
      }

      @Override
      public void add(String o) {
        throw new UnsupportedOperationException();
      }
    };
  }

  @Override
  public int size() {
    return list.size();
  }

  @Override
  public void addByteString(ByteString element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public Object getRaw(int index) {
    return list.getRaw(index);
  }

  @Override
  public List<?> getUnderlyingElements() {
    return list.getUnderlyingElements();
  }

  @Override
  public LazyStringList getUnmodifiableView() {
    // Already unmodifiable, so it returns itself instead of adding another wrapper.
    return this;
  }
}
