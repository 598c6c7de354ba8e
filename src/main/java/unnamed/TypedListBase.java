package unnamed;

/** Base of a holder whose content has the type T. */
public class TypedListBase<T> {
}
