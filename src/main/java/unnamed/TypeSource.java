package unnamed;

import java.lang.reflect.Type;

/** Something that stands for a type (ChangeEvent holds it). */
public interface TypeSource {

    Type getType();
}
