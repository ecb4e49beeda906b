package unnamed;

public final class ContainsOrMatchesEvaluator extends Evaluator {
    public final int type;
    public final Object value;

    public ContainsOrMatchesEvaluator(String text) {
        this.type = 0;
        StringBuilder builder = TextTools.borrowBuilder();
        TextTools.appendNormalized(text, builder, false);
        this.value = Encoding.normalize(TextTools.releaseBuilder(builder));
    }

    public ContainsOrMatchesEvaluator(RegexPattern pattern) {
        this.type = 1;
        this.value = pattern;
    }

    @Override
    public boolean matches(Element element) {
        switch (this.type) {
            case 0:
                return Encoding.normalize(element.text()).contains((String) this.value);
            default:
                return ((RegexPattern) this.value).matcher(element.text()).find();
        }
    }

    @Override
    public int cost() {
        switch (this.type) {
            case 0:
                return 6;
            default:
                return 8;
        }
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 0:
                return Texts.wrap(":contains(", (String) this.value, ")");
            default:
                return String.format(":matches(%s)", this.value);
        }
    }
}
