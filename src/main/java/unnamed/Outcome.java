package unnamed;

/** Result of a conversion: Success or Failure. */
public abstract class Outcome {
}
