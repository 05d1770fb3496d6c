// Stand-in for Glide's RequestListener (obfuscated name): told when a resource is ready.
package y4;

public interface e_2 {
    void a(Object resource, Object model, z4.e_2 target, k4.a_2 dataSource, boolean isFirstResource);
}
