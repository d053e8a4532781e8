package app.init;

/**
 * Reports how an initialization went.
 */
public interface InitStatus {

     /**
      * @return a description of the initialization
      */
     String getDescription();

     /**
      * @return the initialization latency
      */
     int getLatency();

     /**
      * @return the state that the initialization reached
      */
     InitializationState getInitializationState();


}
