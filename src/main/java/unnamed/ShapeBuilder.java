/*
 * Mutable builder for a ShapeModel that has an edge, a corner and a size field for each of
 * top-left, top-right, bottom-right and bottom-left. The no-argument constructor fills each field
 * with a DefaultCornerTreatment, a zero AbsoluteCornerSize or an EdgeTreatment built from 0. build
 * copies all twelve references into a new ShapeModel.
 */
package unnamed;

public final class ShapeBuilder {
    public NavigationHelper topLeftEdge;
    public NavigationHelper topRightEdge;
    public NavigationHelper bottomRightEdge;
    public NavigationHelper bottomLeftEdge;
    public CornerSize topLeftCorner;
    public CornerSize topRightCorner;
    public CornerSize bottomRightCorner;
    public CornerSize bottomLeftCorner;
    public EdgeTreatment topLeftSize;
    public EdgeTreatment topRightSize;
    public EdgeTreatment bottomRightSize;
    public EdgeTreatment bottomLeftSize;

    public ShapeBuilder() {
        this.topLeftEdge = new DefaultCornerTreatment();
        this.topRightEdge = new DefaultCornerTreatment();
        this.bottomRightEdge = new DefaultCornerTreatment();
        this.bottomLeftEdge = new DefaultCornerTreatment();
        this.topLeftCorner = new AbsoluteCornerSize(0.0f);
        this.topRightCorner = new AbsoluteCornerSize(0.0f);
        this.bottomRightCorner = new AbsoluteCornerSize(0.0f);
        this.bottomLeftCorner = new AbsoluteCornerSize(0.0f);
        this.topLeftSize = new EdgeTreatment(0);
        this.topRightSize = new EdgeTreatment(0);
        this.bottomRightSize = new EdgeTreatment(0);
        this.bottomLeftSize = new EdgeTreatment(0);
    }

    public final ShapeModel build() {
        // The model receives the builder's objects, not copies, so both point at the same parts.
        // Reassigning a builder field later does not change a model that was already built.
        ShapeModel shapeModel = new ShapeModel(0);
        shapeModel.topLeftEdge = this.topLeftEdge;
        shapeModel.topRightEdge = this.topRightEdge;
        shapeModel.bottomRightEdge = this.bottomRightEdge;
        shapeModel.bottomLeftEdge = this.bottomLeftEdge;
        shapeModel.topLeftCorner = this.topLeftCorner;
        shapeModel.topRightCorner = this.topRightCorner;
        shapeModel.bottomRightCorner = this.bottomRightCorner;
        shapeModel.bottomLeftCorner = this.bottomLeftCorner;
        shapeModel.topLeftSize = this.topLeftSize;
        shapeModel.topRightSize = this.topRightSize;
        shapeModel.bottomRightSize = this.bottomRightSize;
        shapeModel.bottomLeftSize = this.bottomLeftSize;
        return shapeModel;
    }

    // Leaves every field unset
    public ShapeBuilder(int unused) {
    }
}
