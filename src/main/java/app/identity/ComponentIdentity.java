/*
 * Value key for a component: a name plus an integer id. equals and hashCode both use the two
 * fields, so it works as a map or set key. A null name matches only another null name with the
 * same id.
 */
package app.identity;

public class ComponentIdentity {

    private final String componentName;
    private final int uniqueId;

    public ComponentIdentity(String componentName, int uniqueId) {
        this.componentName = componentName;
        this.uniqueId = uniqueId;
    }

    public String getComponentName() {
        return componentName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ComponentIdentity that = (ComponentIdentity) o;

        if (uniqueId != that.uniqueId) {
            return false;
        }
        if (componentName != null ? !componentName.equals(that.componentName) : that.componentName != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = componentName != null ? componentName.hashCode() : 0;
        // Standard 31-based mixing; for example, a name hash of 10 and an id of 3 give 313.
        result = 31 * result + uniqueId;
        return result;
    }

    @Override
    public String toString() {
        return "ComponentIdentity{" +
                "componentName='" + componentName + '\'' +
                ", uniqueId=" + uniqueId +
                '}';
    }
}
