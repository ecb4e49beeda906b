package unnamed;

public interface Renderer2 {
    Renderer2Factory DEFAULT_FACTORY = new Renderer2Factory(15);

    void release();

    MeasureResult measure(int arg1, int arg2);

    void setState(RendererState state);
}
