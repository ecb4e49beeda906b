package unnamed;

import j$.lang.Iterable$_CC;
import j$.util.Collection$_CC;
import j$.util.Collection$_EL;
import j$.util.List;
import j$.util.List$_CC;
import j$.util.Spliterator$Wrapper;
import j$.util.stream.Stream$Wrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import java.util.stream.Stream;

public final class NodeList extends ArrayList implements List {
    public NodeList() {
    }

    public NodeList(int capacity) {
        super(capacity);
    }

    @Override
    public final void clear() {
        int size = size();
        int i = 0;
        while (i < size) {
            Object obj = get(i);
            i++;
            ElementCaster el = (ElementCaster) obj;
            ElementCaster parent = el.parentNode;
            if (parent != null) {
                parent.removeChild(el);
            }
        }
        super.clear();
    }

    @Override
    public final Object clone() {
        NodeList clone = new NodeList(size());
        int size = size();
        int i = 0;
        while (i < size) {
            Object obj = get(i);
            i++;
            clone.add(((HtmlElement) obj).copy());
        }
        return clone;
    }

    public final String getValueFor(String str) {
        int size = size();
        int i = 0;
        while (i < size) {
            Object obj = get(i);
            i++;
            ElementCaster element = (HtmlElement) obj;
            if (element.hasAttr(str)) {
                return element.attr(str);
            }
        }
        return "";
    }

    public final ElementCaster first() {
        if (isEmpty()) {
            return null;
        }
        return (ElementCaster) get(0);
    }

    @Override
    public void forEach(Consumer consumer) {
        Iterable$_CC.$default$forEach(this, consumer);
    }

    public final String joinNames() {
        return (String) Collection$_EL.stream(this).map(new DispatchFunction(16)).collect(Joiners.joining(" "));
    }

    @Override
    public Stream parallelStream() {
        return Stream$Wrapper.convert(parallelStream_2());
    }

    @Override
    public final Object remove(int i) {
        ElementCaster el = (ElementCaster) super.remove(i);
        ElementCaster parent = el.parentNode;
        if (parent != null) {
            parent.removeChild(el);
        }
        return (HtmlElement) el;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        boolean result = false;
        for (Object obj : collection) {
            result |= remove(obj);
        }
        return result;
    }

    @Override
    public final boolean removeIf(Predicate predicate) {
        boolean removed = false;
        Iterator i = iterator();
        while (i.hasNext()) {
            Object obj = i.next();
            ElementCaster element = (ElementCaster) obj;
            if (predicate.test(element)) {
                i.remove();
                removed = true;
            }
        }
        return removed;
    }

    @Override
    public final void replaceAll(UnaryOperator unaryOperator) {
        for (int i = 0; i < size(); i++) {
            Object apply = unaryOperator.apply((ElementCaster) get(i));
            HtmlElement replacement = (HtmlElement) (ElementCaster) apply;
            Log2.requireNonNull(replacement);
            Object old = super.set(i, replacement);
            ((ElementCaster) old).replaceWith(replacement);
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        boolean removed = false;
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            if (!collection.contains((ElementCaster) iterator.next())) {
                iterator.remove();
                removed = true;
            }
        }
        return removed;
    }

    @Override
    public final Object set(int i, Object obj) {
        HtmlElement replacement = (HtmlElement) obj;
        Log2.requireNonNull(replacement);
        Object old = super.set(i, replacement);
        ((ElementCaster) old).replaceWith(replacement);
        return (HtmlElement) old;
    }

    @Override
    public void sort(Comparator comparator) {
        List$_CC.$default$sort(this, comparator);
    }

    @Override
    public Spliterator spliterator() {
        return Spliterator$Wrapper.convert(spliterator_2());
    }

    @Override
    public Stream stream() {
        return Stream$Wrapper.convert(stream_2());
    }

    @Override
    public Object[] toArray(IntFunction intFunction) {
        return Collection$_CC.$default$toArray(this, intFunction);
    }

    @Override
    public final String toString() {
        return (String) Collection$_EL.stream(this).map(new NodeFunction(1)).collect(Joiners.joining("\n"));
    }

    @Override
    public j$.util.stream.Stream parallelStream_2() {
        return Collection$_CC.$default$parallelStream(this);
    }

    @Override
    public j$.util.Spliterator spliterator_2() {
        return List$_CC.$default$spliterator(this);
    }

    @Override
    public j$.util.stream.Stream stream_2() {
        return Collection$_CC.$default$stream(this);
    }

    @Override
    public final boolean remove(Object obj) {
        int index = indexOf(obj);
        if (index == -1) {
            return false;
        }
        ElementCaster el = (ElementCaster) super.remove(index);
        ElementCaster parent = el.parentNode;
        if (parent != null) {
            parent.removeChild(el);
        }
        return true;
    }
}
