// Stand-in for Cling's protocol info of a resource (Cling is not served).
package unnamed;

public final class Cipher {

    public final String value;

    public Cipher(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
