/*
 * Value key used by ConnectionSupervisor's record map and as the object carried by handler
 * messages. Equality and hashing cover the service name, package name and privileged flag. The
 * constructor takes the service name before the package name, which is the reverse of
 * ConnectionInfo's order.
 */
package app.connection;

import java.util.Arrays;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

public final class ServiceIdentity {
    public final String packageName;
    public final String serviceName;
    public final boolean privileged;

    public ServiceIdentity(String serviceName, String packageName, boolean privileged) {
        // Preconditions.checkNotEmpty throws on a null or empty string, so both names are
        // non-empty in every instance.
        Preconditions.checkNotEmpty(serviceName);
        this.serviceName = serviceName;
        Preconditions.checkNotEmpty(packageName);
        this.packageName = packageName;
        this.privileged = privileged;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceIdentity)) {
            return false;
        }
        ServiceIdentity other = (ServiceIdentity) obj;
        // The Objects.equal(null, null) term is always true, so only the two names and the flag
        // decide equality.
        return Objects.equal(this.serviceName, other.serviceName) && Objects.equal(this.packageName, other.packageName) && Objects.equal(null, null) && this.privileged == other.privileged;
    }

    @Override
    public final int hashCode() {
        // The null and 4225 entries are the same for every instance. They change the hash value
        // but not which identities collide, so the hash stays consistent with equals.
        return Arrays.hashCode(new Object[]{this.serviceName, this.packageName, null, 4225, Boolean.valueOf(this.privileged)});
    }

    @Override
    public final String toString() {
        // serviceName was checked non-empty at construction, so the service name itself is what
        // callers get back.
        String str = this.serviceName;
        if (str != null) {
            return str;
        }
        Preconditions.checkNotNull(null);
        throw null;
    }
}
