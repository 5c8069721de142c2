/**
 * Stand-in for the List class of the school's standard graph and list classes, which no
 * registry serves. A linked list with a current element, holding only the members that this
 * program, its generated code and its code examples call.
 */
public class List<ContentType> {

    /**
     * one element of the list and its successor
     */
    private class ListNode {
        private final ContentType content;
        private ListNode next;

        private ListNode(ContentType pContent) {
            content = pContent;
        }
    }

    private ListNode first;
    private ListNode last;
    private ListNode current;

    /**
     * an empty list without a current element
     */
    public List() {
    }

    /**
     * true while there is a current element
     * @return
     */
    public boolean hasAccess() {
        return current != null;
    }

    /**
     * the current element moves on to its successor; after the last one there is none
     */
    public void next() {
        if (current != null) {
            current = current.next;
        }
    }

    /**
     * the first element becomes the current one
     */
    public void toFirst() {
        current = first;
    }

    /**
     * the content of the current element, or null without one
     * @return
     */
    public ContentType getContent() {
        if (current == null) {
            return null;
        }
        return current.content;
    }

    /**
     * adds pContent at the end; null is not added, the current element stays
     * @param pContent
     */
    public void append(ContentType pContent) {
        if (pContent == null) {
            return;
        }
        ListNode node = new ListNode(pContent);
        if (first == null) {
            first = node;
        } else {
            last.next = node;
        }
        last = node;
    }
}
