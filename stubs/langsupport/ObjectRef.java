// Stand-in for langsupport.ObjectRef, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package langsupport;

public class ObjectRef {
    public Object element;
}
