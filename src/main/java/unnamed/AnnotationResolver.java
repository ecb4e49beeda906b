/*
 * Resolves a pk5 by querying the inherited c lookup under key jo5.USN for four classes in a fixed
 * order. Only a match for fl5 or qk5 yields a value, taken from the match's a field.
 */
package unnamed;

public final class AnnotationResolver extends ye2 {
    public final pk5 resolveAnnotationType() {
        ko5 firstMatch = this.c.k(jo5.USN, fl5.class);
        if (firstMatch != null) {
            return (pk5) firstMatch.a;
        }
        ko5 secondMatch = this.c.k(jo5.USN, qk5.class);
        if (secondMatch != null) {
            return (pk5) secondMatch.a;
        }
        // A match for j11 or yo4 returns null, the same as finding nothing at all.
        ko5 thirdMatch = this.c.k(jo5.USN, j11.class);
        if (thirdMatch != null) {
            return null;
        }
        ko5 fourthMatch = this.c.k(jo5.USN, yo4.class);
        if (fourthMatch != null) {
            return null;
        }
        return null;
    }

    public AnnotationResolver(ye2 source) {
        super(source);
    }
}
