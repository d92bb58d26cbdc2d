#version 150

uniform sampler2D SourceDepth;

out vec4 SavedDepth;

void main() {
    SavedDepth = vec4(texelFetch(SourceDepth, ivec2(gl_FragCoord.xy), 0).r, 0.0, 0.0, 1.0);
}
