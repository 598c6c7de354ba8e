package unnamed;

/** Where a video card's videos come from (handed on to its adapter). */
public interface VideoCardSource {
}
