// Stand-in for the profile installer's start-up initializer; the code only needs its type.
package androidx.profileinstaller;

public class ProfileInstallerInitializer {
}
