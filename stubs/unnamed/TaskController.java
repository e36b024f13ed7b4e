// Stand-in for the ads SDK's task controller, a type the code only casts to or passes on.
package unnamed;

public interface TaskController {
}
