package unnamed;

/**
 * Pair calls with the same MenuProvider instance, so removal finds the one added.
 */
public interface MenuHost {
    void addMenuProvider(MenuProvider menuProvider);

    void removeMenuProvider(MenuProvider menuProvider);
}
