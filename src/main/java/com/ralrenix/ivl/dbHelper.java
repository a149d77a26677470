/*
 * Maps a question id to the video location and the drawable image name used by the question
 * screens. Callers set the id with setByID and then read the two names through the getters.
 */
package com.ralrenix.ivl;

public class dbHelper {
/**
 * Both names stay null until setByID matches an id.
 */
public String VideoFile_NAME,ImageFile_NAME;
public String MyID="0";

void setByID(String MyID) {


    // Ids "1" to "7" each set both fields; "6" and "7" share the image "qa6" but have different
    // video paths. Any other id falls to default and leaves both fields as they were.
    switch (MyID){
        case "1":
            VideoFile_NAME= "http://media.example/1_Recovery_position_Check_breathing.3gp";
            ImageFile_NAME ="first";
            break;
        case "2":
            VideoFile_NAME= "http://media.example/2-Normal-position-Check-breathing-again.3gp";
            ImageFile_NAME ="qa2";
            break;
        case "3":
            VideoFile_NAME= "http://media.example/3-Reposition-the-patient-and-call-for-assistance.3gp";
            ImageFile_NAME ="qa3";
            break;
        case "4":
            VideoFile_NAME= "http://media.example/4_-_Unzip_the_patient_39_s_jacket.3gp";
            ImageFile_NAME ="qa4";
            break;
        case "5":
            VideoFile_NAME= "http://media.example/5_-_Start_CPR.3gp";
            ImageFile_NAME ="qa5";
            break;
        case "6":
            VideoFile_NAME= "http://media.example/6_-_Call_for_assistance_again(1).3gp";
            ImageFile_NAME ="qa6";
            break;
        case "7":
            VideoFile_NAME= "http://media.example/6_-_Call_for_assistance_again.3gp";
            ImageFile_NAME ="qa6";
        break;
        default:
            break;
    }
}

public String getVideoFile_NAME(){
    return VideoFile_NAME;
}
public String getImageFile_NAME(){
    return ImageFile_NAME;
}

}
