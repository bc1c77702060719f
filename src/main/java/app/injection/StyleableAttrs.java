package app.injection;

/**
 * Every array is in ascending numeric order. Keep that order when adding or moving entries.
 */
public abstract class StyleableAttrs {
    public static final int[] styleable0 = {
            2130969071,
            2130969072,
            2130969374,
            2130969412
    };
    public static final int[] styleable1 = {
            16842980,
            16843296,
            16843364,
            2130968717,
            2130968718
    };
    public static final int[] styleable2 = {
            2130968977
    };
    public static final int[] styleable3 = {
            2130969421,
            2130969422
    };
    public static final int[] styleable4 = {
            2130968845,
            2130969624
    };
    public static final int[] styleable5 = {
            2130969567,
            2130969568,
            2130969569,
            2130969570,
            2130969571,
            2130969572,
            2130969573,
            2130969574,
            2130969575
    };
    public static final int[] styleable6 = {
            2130969581,
            2130969582,
            2130969583,
            2130969584,
            2130969585
    };
}
