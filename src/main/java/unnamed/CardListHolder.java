/*
 * A subtype of TypedListBase fixed to a list of CardItem, with no members of its own.
 */
package unnamed;

import java.util.List;

public class CardListHolder extends TypedListBase<List<CardItem>> {

}
